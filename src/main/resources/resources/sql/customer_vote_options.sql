CREATE TABLE customer_vote_options (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	vote_id BIGINT,
	vote_name VARCHAR(500),
	options_id VARCHAR(500),
	options_name VARCHAR(500),
	ref_customer_id BIGINT,
	customer_summary TEXT,
	vote_num BIGINT DEFAULT 0,
	page_storage_path VARCHAR(500),
	web_storage_path VARCHAR(500),
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
