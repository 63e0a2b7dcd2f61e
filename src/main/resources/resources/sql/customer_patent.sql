CREATE TABLE customer_patent (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	patent_time DATE,
	is_valid INT DEFAULT 1,
	customer_id BIGINT
) DEFAULT CHARSET=utf8mb4;
