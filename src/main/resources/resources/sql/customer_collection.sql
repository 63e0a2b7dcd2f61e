CREATE TABLE customer_collection (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	collection_type INT,
	ref_id BIGINT,
	ref_name VARCHAR(500),
	ref_content TEXT,
	ref_url VARCHAR(500),
	ref_customer_id BIGINT,
	collection_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
