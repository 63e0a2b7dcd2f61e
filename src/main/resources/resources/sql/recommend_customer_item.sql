CREATE TABLE recommend_customer_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	ref_customer_id BIGINT,
	recommend_ref_id BIGINT,
	recommend_ref_type INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
