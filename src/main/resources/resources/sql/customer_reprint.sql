CREATE TABLE customer_reprint (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	parent_id BIGINT,
	ref_id BIGINT,
	reprint_type INT,
	ref_customer_id BIGINT,
	ref_name VARCHAR(500),
	ref_url VARCHAR(500),
	ref_content TEXT,
	reprint_time DATETIME,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
