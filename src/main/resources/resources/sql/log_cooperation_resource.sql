CREATE TABLE log_cooperation_resource (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	ref_customer_id BIGINT,
	title_id VARCHAR(500),
	title VARCHAR(500),
	doc_id BIGINT,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
