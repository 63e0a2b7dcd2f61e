CREATE TABLE customer_fellowship_sub (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	fellowship_id BIGINT,
	fellowship_name VARCHAR(500),
	fellowship_sub_id BIGINT,
	fellowship_sub_name VARCHAR(500),
	stat_year INT,
	stat_month INT,
	stat_day INT,
	end_year INT,
	end_month INT,
	end_day INT,
	create_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
