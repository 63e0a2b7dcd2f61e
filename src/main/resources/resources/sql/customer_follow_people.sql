CREATE TABLE customer_follow_people (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	ref_id BIGINT,
	ref_name VARCHAR(500),
	relationship INT,
	follow_time DATETIME,
	is_permit INT DEFAULT 0,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
