CREATE TABLE cms_activity_menu_recommend (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	activity_id BIGINT,
	activity_menu_id BIGINT,
	type_id INT,
	recommend_type INT,
	recommend_id BIGINT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
