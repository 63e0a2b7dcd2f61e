CREATE TABLE log_cms_doc_content (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	doc_id BIGINT,
	doc_content TEXT,
	tpl_path VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
