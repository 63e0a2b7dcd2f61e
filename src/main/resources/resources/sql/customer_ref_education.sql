CREATE TABLE customer_ref_education (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT
) DEFAULT CHARSET=utf8mb4;
