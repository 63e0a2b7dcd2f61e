CREATE TABLE customer_education (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	start_time VARCHAR(30),
	end_time VARCHAR(30),
	is_valid INT DEFAULT 1,
	last_update_time DATETIME
) DEFAULT CHARSET=utf8mb4;
