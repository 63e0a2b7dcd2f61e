CREATE TABLE conference_menu (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	con_id BIGINT,
	tpl_path INT,
	site_id INT,
	menu_url_allin VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
