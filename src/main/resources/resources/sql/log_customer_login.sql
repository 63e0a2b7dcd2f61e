CREATE TABLE log_customer_login (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	login_type INT,
	site_id INT,
	op_ip VARCHAR(255),
	op_address VARCHAR(255),
	op_source VARCHAR(255),
	op_desc VARCHAR(1000),
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
