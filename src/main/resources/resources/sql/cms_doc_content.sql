CREATE TABLE cms_doc_content (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	doc_id BIGINT,
	doc_content TEXT,
	tpl_path VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	create_time VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
