CREATE TABLE fellowship_sub (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_sub_id BIGINT,
	fellowship_sub_name VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
