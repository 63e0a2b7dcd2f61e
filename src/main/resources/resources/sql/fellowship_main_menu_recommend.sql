CREATE TABLE fellowship_main_menu_recommend (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_main_id BIGINT,
	menu_id BIGINT,
	recommend_id BIGINT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
