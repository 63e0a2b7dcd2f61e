CREATE TABLE customer_article_tag (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tag_name VARCHAR(500),
	article_id BIGINT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
