CREATE TABLE customer_info_caos (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	password VARCHAR(500),
	ref_customer_id BIGINT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
