CREATE TABLE site_tpl (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	site_id INT,
	type_id INT,
	tpl_path VARCHAR(255),
	file_path VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
