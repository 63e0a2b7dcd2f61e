CREATE TABLE customer_fund (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	approval_time VARCHAR(30),
	is_valid INT DEFAULT 1,
	customer_id BIGINT
) DEFAULT CHARSET=utf8mb4;
