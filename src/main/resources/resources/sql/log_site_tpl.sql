CREATE TABLE log_site_tpl (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	ref_id BIGINT,
	site_id INT,
	type_id INT,
	tpl_path VARCHAR(500),
	file_path VARCHAR(500),
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
