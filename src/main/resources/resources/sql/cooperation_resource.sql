CREATE TABLE cooperation_resource (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	ref_customer_id BIGINT,
	title_id VARCHAR(100),
	title VARCHAR(500),
	doc_id BIGINT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
