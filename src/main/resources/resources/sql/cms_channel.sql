CREATE TABLE cms_channel (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tpl_id INT,
	site_id INT,
	page_storage_path VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
