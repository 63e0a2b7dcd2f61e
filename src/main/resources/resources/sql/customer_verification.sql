CREATE TABLE customer_verification (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	account VARCHAR(500),
	valid_code VARCHAR(500),
	type_id INT,
	site_id INT,
	verificate_url VARCHAR(500),
	send_content TEXT,
	apply_time DATETIME,
	send_time DATETIME,
	confirm_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
