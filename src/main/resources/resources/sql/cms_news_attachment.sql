CREATE TABLE cms_news_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	news_id BIGINT,
	news_att_type INT,
	news_att_size VARCHAR(500),
	news_att_format VARCHAR(500),
	news_att_spec VARCHAR(500),
	news_att_height VARCHAR(500),
	news_att_width VARCHAR(500),
	news_att_url VARCHAR(500),
	upload_time VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
