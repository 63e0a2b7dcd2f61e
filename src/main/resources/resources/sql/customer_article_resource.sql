CREATE TABLE customer_article_resource (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	article_id BIGINT,
	resource_type INT,
	resource_id BIGINT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
