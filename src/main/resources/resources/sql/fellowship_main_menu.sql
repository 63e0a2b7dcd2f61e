CREATE TABLE fellowship_main_menu (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_main_id BIGINT,
	fellowship_main_menu VARCHAR(500),
	menu_url_allin VARCHAR(500),
	site_id INT,
	tpl_path VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
