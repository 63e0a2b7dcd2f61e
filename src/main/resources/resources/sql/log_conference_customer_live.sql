CREATE TABLE log_conference_customer_live (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	conference_id BIGINT,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
