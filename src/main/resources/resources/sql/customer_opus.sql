CREATE TABLE customer_opus (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	start_time DATE,
	end_time DATE,
	is_valid INT DEFAULT 1,
	customer_id BIGINT
) DEFAULT CHARSET=utf8mb4;
