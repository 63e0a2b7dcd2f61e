CREATE TABLE log_customer_follow_people (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	ref_id BIGINT,
	ref_name VARCHAR(255),
	follow_category BIGINT,
	follow_time DATETIME,
	op_ip VARCHAR(255),
	op_address VARCHAR(255),
	is_valid INT DEFAULT 1,
	relationship INT,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(255),
	op_site_id INT,
	op_desc VARCHAR(1000),
	is_permit INT,
	send_site_id INT,
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
