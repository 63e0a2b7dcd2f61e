CREATE TABLE log_customer_merge (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	merge_customer_id BIGINT,
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(255),
	op_ip VARCHAR(255),
	op_desc VARCHAR(1000),
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
