CREATE TABLE log_cms_doc_tag (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	doc_id BIGINT,
	tag_id BIGINT,
	tag_name VARCHAR(500),
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
