CREATE TABLE cms_activity_menu (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	activity_menu_id BIGINT,
	activity_id BIGINT,
	parent_id BIGINT,
	activity_menu_name VARCHAR(500),
	activity_menu_url VARCHAR(500),
	tree_level INT,
	site_id INT,
	tpl_path VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
