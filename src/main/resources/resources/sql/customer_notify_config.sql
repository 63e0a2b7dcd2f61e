CREATE TABLE customer_notify_config (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	device_token VARCHAR(500),
	site_id INT,
	is_online INT DEFAULT 0,
	op_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
