CREATE TABLE customer_vote_detail (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	vote_id BIGINT,
	vote_name VARCHAR(500),
	options_id VARCHAR(500),
	options_name VARCHAR(500),
	customer_id BIGINT,
	ref_customer_id BIGINT,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
