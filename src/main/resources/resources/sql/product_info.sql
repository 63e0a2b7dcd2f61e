CREATE TABLE product_info (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	product_id BIGINT,
	product_name VARCHAR(500),
	sell_price DECIMAL(12,2),
	is_stock INT DEFAULT 0,
	is_valid INT DEFAULT 1,
	UNIQUE KEY uk_product_id (product_id)
) DEFAULT CHARSET=utf8mb4;
