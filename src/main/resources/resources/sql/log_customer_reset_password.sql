CREATE TABLE log_customer_reset_password (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	customer_email VARCHAR(500),
	reset_password_url VARCHAR(500),
	apply_source INT,
	apply_time DATETIME,
	send_mail_time DATETIME,
	confirm_time DATETIME,
	is_valid INT DEFAULT 1,
	reset_site INT,
	valid_code VARCHAR(500),
	type_id INT,
	op_type INT,
	op_site INT,
	email_content TEXT
) DEFAULT CHARSET=utf8mb4;
