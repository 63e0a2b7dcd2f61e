CREATE TABLE orderform_sub (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	order_id BIGINT,
	product_id BIGINT,
	product_name VARCHAR(500),
	product_number INT,
	product_price DECIMAL(12,2),
	paid_price DECIMAL(12,2),
	sum_money DECIMAL(12,2)
) DEFAULT CHARSET=utf8mb4;
