CREATE TABLE log_customer_prefer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	useful_type INT,
	up_down_type INT,
	ref_id BIGINT,
	publish_time DATETIME,
	if_anonymous INT,
	if_header INT,
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(255),
	op_ip VARCHAR(255),
	op_address VARCHAR(255),
	op_site_id INT,
	op_desc VARCHAR(1000),
	send_site_id INT,
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
