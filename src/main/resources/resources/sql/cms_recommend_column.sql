CREATE TABLE cms_recommend_column (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	owner_channel_id BIGINT,
	column_name VARCHAR(500),
	column_type INT,
	banner_pic_type VARCHAR(500),
	sort_order INT,
	is_valid INT DEFAULT 1,
	tpl_path VARCHAR(500),
	column_desc TEXT,
	column_url VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
