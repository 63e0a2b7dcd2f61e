CREATE TABLE cms_recommend (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	owner_channel_id BIGINT,
	owner_column_id BIGINT,
	recommend_type INT,
	ref_name VARCHAR(500),
	ref_id BIGINT,
	recommend_url VARCHAR(500),
	sort_order INT,
	is_valid INT DEFAULT 1,
	remark VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
