CREATE TABLE customer_article_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	article_id BIGINT,
	article_att_type INT,
	article_att_size VARCHAR(500),
	article_att_format VARCHAR(500),
	article_att_spec VARCHAR(500),
	article_att_height VARCHAR(500),
	article_att_width VARCHAR(500),
	article_att_url VARCHAR(500),
	upload_time DATETIME,
	sort_id INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
