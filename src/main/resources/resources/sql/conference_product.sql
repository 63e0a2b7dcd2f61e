CREATE TABLE conference_product (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	con_id BIGINT,
	product_name VARCHAR(200),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
