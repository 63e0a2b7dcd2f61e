CREATE TABLE log_customer_browse (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	browse_type INT,
	browse_url VARCHAR(1000),
	open_time DATETIME,
	leave_time DATETIME,
	op_source VARCHAR(255),
	send_site_id INT,
	is_valid INT DEFAULT 1,
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
