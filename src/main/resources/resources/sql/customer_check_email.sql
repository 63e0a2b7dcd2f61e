CREATE TABLE customer_check_email (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	email VARCHAR(500),
	check_email_url VARCHAR(500),
	apply_source INT,
	apply_time DATETIME,
	send_mail_time DATETIME,
	confirm_time DATETIME,
	site_id INT,
	valid_code VARCHAR(500),
	is_valid INT DEFAULT 1,
	email_content TEXT
) DEFAULT CHARSET=utf8mb4;
