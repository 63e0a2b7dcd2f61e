CREATE TABLE customer_vote (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	vote_id BIGINT,
	customer_id BIGINT,
	ref_id BIGINT,
	ref_type INT,
	vote_name VARCHAR(500),
	vote_num BIGINT DEFAULT 0,
	start_time DATETIME,
	end_time DATETIME,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
