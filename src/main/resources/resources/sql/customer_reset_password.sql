CREATE TABLE customer_reset_password (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	reset_site INT,
	valid_code VARCHAR(500),
	customer_email VARCHAR(500),
	email_content TEXT,
	reset_password_url VARCHAR(500),
	apply_source INT,
	apply_time DATETIME,
	send_mail_time DATETIME,
	confirm_time DATETIME,
	is_valid INT DEFAULT 1,
	type_id INT
) DEFAULT CHARSET=utf8mb4;
