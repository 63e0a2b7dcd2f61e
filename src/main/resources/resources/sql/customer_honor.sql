CREATE TABLE customer_honor (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	start_time VARCHAR(30),
	end_time VARCHAR(30),
	is_valid INT DEFAULT 1,
	last_update_time DATETIME,
	customer_id BIGINT
) DEFAULT CHARSET=utf8mb4;
