CREATE TABLE customer_article_body (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	article_id BIGINT,
	article_body TEXT,
	modify_time DATETIME
) DEFAULT CHARSET=utf8mb4;
