CREATE TABLE cms_doc_author (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	doc_id BIGINT,
	ref_customer_id BIGINT,
	author_type INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
