CREATE TABLE conference_menu_recommend (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	menu_id BIGINT,
	recommend_name VARCHAR(200),
	recommend_url VARCHAR(500),
	sort_id INT DEFAULT 0,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
