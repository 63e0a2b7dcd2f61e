CREATE TABLE log_customer_social (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	start_time VARCHAR(255),
	end_time VARCHAR(255),
	is_valid INT DEFAULT 1,
	send_site_id INT,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(255),
	op_ip VARCHAR(255),
	op_address VARCHAR(255),
	op_site_id INT,
	op_desc VARCHAR(1000),
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
