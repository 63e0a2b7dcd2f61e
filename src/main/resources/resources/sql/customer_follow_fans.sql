CREATE TABLE customer_follow_fans (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	fans_customer_id BIGINT,
	fans_customer_name VARCHAR(500),
	relationship INT,
	follow_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
