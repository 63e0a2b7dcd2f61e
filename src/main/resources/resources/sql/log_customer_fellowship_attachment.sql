CREATE TABLE log_customer_fellowship_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	fellowship_id BIGINT,
	fellowship_name VARCHAR(255),
	fellowship_att_type INT,
	fellowship_att_name VARCHAR(255),
	fellowship_att_format VARCHAR(255),
	fellowship_att_url VARCHAR(1000),
	create_time DATETIME,
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(255),
	op_ip VARCHAR(255),
	op_address VARCHAR(255),
	op_site_id INT,
	op_desc VARCHAR(1000),
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
